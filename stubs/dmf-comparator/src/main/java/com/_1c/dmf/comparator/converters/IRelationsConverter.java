// Stand-in for the comparator's IRelationsConverter.
package com._1c.dmf.comparator.converters;

public interface IRelationsConverter<CM, E, EPH, CTX> {
}
