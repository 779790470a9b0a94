// Stand-in for the UML/P common language: a node that the UML/P languages share as a start.
package mc.umlp.common._ast;

import mc.ast.ASTNode;

public interface UMLPNode extends ASTNode {
}
