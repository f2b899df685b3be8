/*
 * Stand-in for the error of Facebook's sign-in dialog, which can't be reached here.
 */
package com.cydanor.temple_app.facebook;

public class DialogError extends Exception {
}
