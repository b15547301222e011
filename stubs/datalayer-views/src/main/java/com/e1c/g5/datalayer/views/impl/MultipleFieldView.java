// Stand-in for the data layer's MultipleFieldView.
package com.e1c.g5.datalayer.views.impl;

import com.e1c.g5.datalayer.misc.LongName;
import com.e1c.g5.datalayer.views.IMultipleField;
import com.e1c.g5.datalayer.views.IMultipleFieldView;

/**
 * The view that stores the values of a multiple field; made by its owning field.
 */
public class MultipleFieldView extends TableView implements IMultipleFieldView {

    private final IMultipleField owningMultipleField;

    MultipleFieldView(LongName name, IMultipleField owningMultipleField) {
        super(name);
        this.owningMultipleField = owningMultipleField;
    }

    @Override
    public IMultipleField getOwningMultipleField() {
        return owningMultipleField;
    }
}
