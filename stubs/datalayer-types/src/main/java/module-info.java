// Stand-in for the data layer's types module.
module datalayer.types {
    requires transitive com.e1c.g5rt.types;
    requires transitive datalayer.misc;

    exports com.e1c.g5.datalayer.types;
    exports com.e1c.g5.datalayer.types.misc;
}
