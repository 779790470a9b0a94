// Stand-in for the outside types language: a type.
package mc.types._ast;

public abstract class ASTType extends ASTReturnType {
}
