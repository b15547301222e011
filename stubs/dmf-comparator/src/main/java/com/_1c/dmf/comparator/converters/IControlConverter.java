// Stand-in for the comparator's IControlConverter.
package com._1c.dmf.comparator.converters;

public interface IControlConverter<CM, RS, C, EPH, CTX> {
}
