// Stand-in for the types language: a primitive type such as int.
package mc.types._ast;

public class ASTPrimitiveType extends ASTType {

  protected String name;

  public ASTPrimitiveType(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
