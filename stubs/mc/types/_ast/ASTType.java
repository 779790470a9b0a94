// Stand-in for the types language: a type.
package mc.types._ast;

public abstract class ASTType extends ASTReturnType {
}
