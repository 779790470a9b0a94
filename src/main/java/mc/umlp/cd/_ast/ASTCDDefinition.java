/*
 * Root node of one class diagram: its types, associations and invariants, each held in parse
 * order. The package and import printers read from the enclosing compilation unit, so they only
 * work once this definition is a compilation unit's type.
 */
package mc.umlp.cd._ast;

import java.util.*;

import mc.common._ast.ASTMCImportStatement;
import mc.helper.NameHelper;
import mc.umlp.common._ast.UMLPNode;

public class ASTCDDefinition extends ASTCDNamed implements UMLPNode {

  protected List<ASTCDType> types = new ArrayList<>();

  protected List<ASTCDAssociation> associations = new ArrayList<>();

  protected List<ASTCDInvariant> invariants = new ArrayList<>();

  public List<ASTCDType> getTypes() {
    return types;
  }

  public List<ASTCDAssociation> getAssociations() {
    return associations;
  }

  public List<ASTCDInvariant> getInvariants() {
    return invariants;
  }

  /** The imports of the enclosing compilation unit, such as "a.B.*". */
  public List<String> printImportList() {
    List<String> imports = new ArrayList<>();
    // Casts the parent to ASTMCCompilationUnit; a parent of any other class makes the cast throw
    // ClassCastException.
    for (ASTMCImportStatement i : ((ASTMCCompilationUnit) get_Parent()).getImportStatements()) {
      imports.add(NameHelper.importStatementToString(i));
    }
    return imports;
  }

  public String printPackage() {
    // Relies on the same parent cast as printImportList and joins the unit's package name parts.
    return NameHelper.dotSeparatedStringFromList(((ASTMCCompilationUnit) get_Parent()).getPackage());
  }

  public String printName() {
    return name;
  }
}
