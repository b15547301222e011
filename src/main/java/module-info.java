/**
 * Declares the comparison module. The transitive requires let consumers use the comparator, tree
 * SQL, data layer and type modules that appear in the exported signatures.
 */
module com.e1c.g5rt.datalayer.migration.comparison
{
	requires transitive com._1c.dmf.comparator;

	requires transitive treesql.model;
	requires transitive datalayer.mapping;
	requires transitive datalayer.types;
	requires transitive datalayer.typemirrors.g5;
	requires transitive datalayer.typemirrors;
	requires transitive datalayer.misc;
	requires transitive datalayer.views;
	requires transitive com.e1c.g5rt.types;

	// Needed only inside the module, for example for G5Lists, so it is not passed on to consumers.
	requires com.e1c.g5rt.utils.common;

	// Exports the API packages; the internal holder implementations used by the factory stay
	// hidden.
	exports com.e1c.g5rt.datalayer.migration.comparison;
	exports com.e1c.g5rt.datalayer.migration.comparison.contexts;
	exports com.e1c.g5rt.datalayer.migration.comparison.converters;
	exports com.e1c.g5rt.datalayer.migration.comparison.model;
	exports com.e1c.g5rt.datalayer.migration.comparison.parameterholders;
	exports com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model;
	exports com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel;
	exports com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.oldmodel;
}
