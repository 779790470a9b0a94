// Stand-in for the outside Java language: a statement.
package mc.javadsl._ast;

import mc.ast.ASTNode;

public interface ASTStatement extends ASTNode {
}
