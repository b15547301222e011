// Stand-in for the tree SQL model module.
module treesql.model {
    requires transitive datalayer.misc;
    requires transitive datalayer.typemirrors;

    exports com.e1c.g5.treesql.ast;
    exports com.e1c.g5.treesql.ast.expressions;
    exports com.e1c.g5.treesql.ast.expressions.value;
    exports com.e1c.g5.treesql.ast.statements;
    exports com.e1c.g5.treesql.ast.misc;
}
