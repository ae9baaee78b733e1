// Stand-in for MPAndroidChart (served only by a registry these machines cannot reach): only the members
// this app calls. Charts keep the data handed to them and draw it plainly; settings are kept as given.
package com.github.mikephil.charting.components;

/**
 * Never drawn, unlike the library's.
 */
public class Legend extends ComponentBase {
}
