// Stand-in for the data layer's INamedView.
package com.e1c.g5.datalayer.views;

import com.e1c.g5.datalayer.misc.LongName;

/**
 * A view known by its name.
 */
public interface INamedView {

    LongName getName();
}
