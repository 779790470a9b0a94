// Stand-in for the symbol table framework: visits a model and names its exported interface file.
package interfaces2.helper.modelnamequalifying;

import mc.ast.ConcreteVisitor;

public abstract class CreateModelNameFileVisitor extends ConcreteVisitor {

  protected String fileName;

  /** The path of the file relative to the output folder, such as "p/Shop.cdsym". */
  public String getFileName() {
    return fileName;
  }
}
