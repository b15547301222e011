// Stand-in for the data layer's type mirrors module for platform types.
module datalayer.typemirrors.g5 {
    requires transitive com.e1c.g5rt.types;
    requires transitive datalayer.types;
    requires transitive datalayer.typemirrors;

    exports com.e1c.g5.datalayer.typemirrors.g5;
}
