// Stand-in for the types language: the return type void.
package mc.types._ast;

public class ASTVoidType extends ASTReturnType {
}
