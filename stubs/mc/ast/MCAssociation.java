// Stand-in for the framework: a named association between AST node classes.
package mc.ast;

public class MCAssociation {
}
