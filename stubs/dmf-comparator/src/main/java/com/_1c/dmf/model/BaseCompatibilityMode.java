// Stand-in for the comparator's BaseCompatibilityMode.
package com._1c.dmf.model;

public interface BaseCompatibilityMode {
}
