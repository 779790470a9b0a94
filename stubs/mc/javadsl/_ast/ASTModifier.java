// Stand-in for the Java language: a modifier.
package mc.javadsl._ast;

import mc.ast.ASTNode;

public interface ASTModifier extends ASTNode {
}
