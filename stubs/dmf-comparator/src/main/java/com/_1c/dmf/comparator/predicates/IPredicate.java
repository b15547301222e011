// Stand-in for the comparator's IPredicate.
package com._1c.dmf.comparator.predicates;

@FunctionalInterface
public interface IPredicate<PH, CM, CTX> {

    boolean match(CTX context, PH holder);
}
