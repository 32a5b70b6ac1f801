// Stands in for the TopOn (AnyThink) ad service: details of a shown ad (none kept here).
package com.anythink.core.api;

public class ATAdInfo {
}
