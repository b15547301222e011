// Stand-in for the data layer's type mirrors module.
module datalayer.typemirrors {
    exports com.e1c.g5.datalayer.typemirrors;
    exports com.e1c.g5.datalayer.typemirrors.spi;
}
