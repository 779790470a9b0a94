// Stand-in for the types language: a type or void.
package mc.types._ast;

import mc.ast.ASTCNode;

public abstract class ASTReturnType extends ASTCNode {
}
