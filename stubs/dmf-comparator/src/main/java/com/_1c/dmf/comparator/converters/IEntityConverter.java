// Stand-in for the comparator's IEntityConverter.
package com._1c.dmf.comparator.converters;

public interface IEntityConverter<CM, EPH, RSPH, CTX> {
}
