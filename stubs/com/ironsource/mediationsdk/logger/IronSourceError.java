// Stand-in for the ironSource ad SDK's error.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
