// Stand-in for the Amazon GameCircle SDK: the stand-in service is always ready, so no status is ever reported.
package com.amazon.ags.api;

public enum AmazonGamesStatus {
}
