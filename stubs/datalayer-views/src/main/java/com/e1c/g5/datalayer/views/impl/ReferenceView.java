// Stand-in for the data layer's reference view implementation.
package com.e1c.g5.datalayer.views.impl;

import com.e1c.g5.datalayer.misc.LongName;
import com.e1c.g5.datalayer.views.IReferenceView;

/**
 * A table view of reference data.
 */
public class ReferenceView extends TableView implements IReferenceView {

    public ReferenceView(LongName name) {
        super(name);
    }
}
