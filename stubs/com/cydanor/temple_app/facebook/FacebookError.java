/*
 * Stand-in for an error answered by Facebook's Graph service, which can't be reached here.
 */
package com.cydanor.temple_app.facebook;

public class FacebookError extends RuntimeException {
}
