// Stand-in for the platform's G5Structure.
package com.e1c.g5rt.types.struct;

import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutEx;
import com.e1c.g5rt.types.vals.IG5TypeHolder;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * A structure value: one value per field of its layout, in field order.
 */
public final class G5Structure implements IG5TypeHolder {

    private final IStructureLayoutEx layout;
    private final List<Object> values;

    public G5Structure(IStructureLayoutEx layout, Object... values) {
        if (values.length != layout.fields().size())
            throw new IllegalArgumentException(
                    "Expected " + layout.fields().size() + " values, got " + values.length);
        this.layout = layout;
        this.values = Collections.unmodifiableList(Arrays.asList(values.clone()));
    }

    public IStructureLayoutEx getLayout() {
        return layout;
    }

    /**
     * The value of the field with the given names, so a field of another layout with the same
     * names finds it too.
     */
    public Object getFieldValue(IStructureLayoutEx.Field field) {
        List<IStructureLayoutEx.Field> fields = layout.fields();
        for (int i = 0; i < fields.size(); i++) {
            if (fields.get(i).names().equals(field.names()))
                return values.get(i);
        }
        throw new NoSuchElementException("No field " + field.names() + " in " + layout.getType());
    }

    @Override
    public IG5Type getG5Type() {
        return layout.getType();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(layout.getType().toString()).append('{');
        List<IStructureLayoutEx.Field> fields = layout.fields();
        for (int i = 0; i < fields.size(); i++)
            text.append(i == 0 ? "" : ", ").append(fields.get(i).names().enName()).append('=').append(values.get(i));
        return text.append('}').toString();
    }
}
