// Stand-in for the Java language: a dotted name used as an expression, e.g. a.b.c or this.x.
package mc.javadsl._ast;

public class ASTQualifiedName extends mc.types._ast.ASTQualifiedName implements ASTExpression {
}
