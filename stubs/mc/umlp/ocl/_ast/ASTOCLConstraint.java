// Stand-in for the outside OCL language: a constraint, an invariant or an operation constraint.
package mc.umlp.ocl._ast;

import mc.ast.ASTCNode;

public abstract class ASTOCLConstraint extends ASTCNode {
}
