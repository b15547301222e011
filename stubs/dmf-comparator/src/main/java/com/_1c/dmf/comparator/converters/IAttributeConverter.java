// Stand-in for the comparator's IAttributeConverter.
package com._1c.dmf.comparator.converters;

public interface IAttributeConverter<CM, AE, APH, CTX> {
}
