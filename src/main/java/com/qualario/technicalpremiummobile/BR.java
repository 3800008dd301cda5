/*
 * Constant integer ids for the names _all (0) and viewModel (1).
 */
package com.qualario.technicalpremiummobile;

public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
