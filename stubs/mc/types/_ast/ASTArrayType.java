// Stand-in for the types language: an array type.
package mc.types._ast;

public class ASTArrayType extends ASTType {

  protected ASTType componentType;

  protected int dimensions;

  public ASTArrayType(ASTType componentType, int dimensions) {
    this.componentType = componentType;
    this.dimensions = dimensions;
  }

  public ASTType getComponentType() {
    return componentType;
  }

  public int getDimensions() {
    return dimensions;
  }
}
