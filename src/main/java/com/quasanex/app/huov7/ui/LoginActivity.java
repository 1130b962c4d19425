package com.quasanex.app.huov7.ui;

/**
 * The sign-in screen under its older name: LoginActivity.start(Context) is LoginActivityV1's
 * start, which opens LoginActivityV1.
 */
public class LoginActivity extends LoginActivityV1 {
}
