// Stand-in for the Java language: a member of a class declaration.
package mc.javadsl._ast;

import mc.ast.ASTNode;

public interface ASTMemberDeclaration extends ASTNode {
}
