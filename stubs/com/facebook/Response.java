// Stand-in for the Facebook Android SDK 3.x: the answer to a request, which the game does not read.
package com.facebook;

public class Response {
}
