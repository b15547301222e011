// Stand-in for the data layer's IField.
package com.e1c.g5.datalayer.views;

import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.datalayer.types.TypeDomain;

/**
 * A field of a view.
 */
public interface IField {

    INamedView getView();

    ShortName getName();

    TypeDomain getTypeDomain();
}
