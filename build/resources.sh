#!/usr/bin/env bash
# Called by Maven (generate-sources). Unpacks the AARs that the dependency plugin copied to
# target/aar, puts their classes on the class paths (test-only AARs on the test class path only),
# and links src/main/res with their res/ into target/resources.ap_, the file Robolectric loads.
# The library R classes go to target/generated-sources/r; the app's own R.java and
# androidx/cardview/R.java stay the hand-written ones (src/main/res/values/public.xml pins their ids).
set -euo pipefail
framework=$1
aapt2=/usr/lib/android-sdk/build-tools/debian/aapt2
t=target
rm -rf $t/aar/x $t/aar/flat $t/aar/r $t/generated-sources/r
mkdir -p $t/aar/x $t/aar/flat $t/aar/r $t/classes $t/test-classes $t/generated-sources/r
overlays=()
packages=()
for aar in $t/aar/all/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/x/$name
    unzip -q -o "$aar" -d "$dir"
    if [ -e $t/aar/main/$name.aar ]; then out=$t/classes; else out=$t/test-classes; fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -e "$jar" ]; then unzip -q -o "$jar" -x 'META-INF/*' -d $out >/dev/null 2>&1; fi
    done
    if [ "$out" = $t/classes ]; then
        if [ -d "$dir/res" ]; then
            $aapt2 compile --dir "$dir/res" -o $t/aar/flat/$name.zip
            overlays+=(-R $t/aar/flat/$name.zip)
        fi
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        if [ -s "$dir/R.txt" ] && [ "$package" != androidx.cardview ]; then packages+=("$package"); fi
    fi
done
$aapt2 compile --dir src/main/res -o $t/aar/flat/app.zip
$aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml --auto-add-overlay --no-version-vectors \
    --java $t/aar/r --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -o $t/resources.ap_ $t/aar/flat/app.zip "${overlays[@]}"
rm -rf $t/aar/r/com/example/redsense_1401_07_07
cp -r $t/aar/r/. $t/generated-sources/r/
