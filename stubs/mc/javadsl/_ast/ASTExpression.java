// Stand-in for the Java language: an expression.
package mc.javadsl._ast;

import mc.ast.ASTNode;

public interface ASTExpression extends ASTNode {
}
