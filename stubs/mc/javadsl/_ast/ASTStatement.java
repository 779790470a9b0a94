// Stand-in for the Java language: a statement.
package mc.javadsl._ast;

import mc.ast.ASTNode;

public interface ASTStatement extends ASTNode {
}
