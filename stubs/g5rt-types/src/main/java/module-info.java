// Stand-in for the platform's types module.
module com.e1c.g5rt.types {
    exports com.e1c.g5rt.types;
    exports com.e1c.g5rt.types.struct;
    exports com.e1c.g5rt.types.struct.layout;
    exports com.e1c.g5rt.types.utils;
    exports com.e1c.g5rt.types.vals;
}
