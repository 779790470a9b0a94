/*
 * Gives the enum parameter check the name of a parameter value's Java type, derived through a
 * symbol table built around that node.
 */
package mc.umlp.cd.ets.cocos;

import interfaces2.helper.SymbolTableInterface;

import mc.ast.ASTNode;
import mc.javadsl._ast.JavaDSLToolConcreteStorageConnector;
import mc.javadsl.ets.entries.JavaTypeEntry;
import mc.umlp.cd.ets.cocos.umlptypes.EnumParameterValueChecker;

public class CDJavaEnumParameterValueChecker extends EnumParameterValueChecker {


  public String getTypeName(ASTNode value) {
    JavaDSLToolConcreteStorageConnector connector = new JavaDSLToolConcreteStorageConnector();
    SymbolTableInterface symbolTable = new SymbolTableInterface(value);
    connector.setSymbolTable(symbolTable);
    
    JavaTypeEntry entry = connector.getJavaTypeEntry(value);
    if (entry != null) {
      return entry.getName();
    } 
    // Null when no Java type can be derived for the node.
    return null;
    
  }

}
