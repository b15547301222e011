// Stand-in for the comparator's IFilterConverter.
package com._1c.dmf.comparator.converters;

public interface IFilterConverter<CM, FE, AE, EPH, CTX> {
}
