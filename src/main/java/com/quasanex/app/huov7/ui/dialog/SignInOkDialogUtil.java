package com.quasanex.app.huov7.ui.dialog;

/**
 * Holds nothing. Its click listener lives in SignInOkDialogUtil$1.
 */
public class SignInOkDialogUtil {

}
