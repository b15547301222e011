// Stand-in for the comparator's ServiceKind.
package com._1c.dmf.model;

public interface ServiceKind {
}
