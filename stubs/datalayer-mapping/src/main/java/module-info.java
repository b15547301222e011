// Stand-in for the data layer's mapping module.
module datalayer.mapping {
    requires transitive datalayer.typemirrors;

    exports com.e1c.g5.datalayer.mapping.typemapping;
    exports com.e1c.g5.datalayer.mapping.g5specific;
}
