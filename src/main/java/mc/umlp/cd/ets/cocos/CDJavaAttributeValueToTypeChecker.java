/*
 * Decides whether the Java expression given as an attribute value can be assigned to the
 * attribute's CD type. It derives the value's Java type through a symbol table built around the
 * node. A non-basic value type is first tried as a CD type and compared with the attribute's CD
 * type. Otherwise the attribute type is resolved as a Java type and Java assignment rules apply.
 */
package mc.umlp.cd.ets.cocos;

import interfaces2.ISTEntry;
import interfaces2.helper.EntryLoadingErrorException;
import interfaces2.helper.SymbolLoadingProvider;
import interfaces2.helper.SymbolTableInterface;
import interfaces2.resolvers.AmbigousException;

import mc.ast.ASTNode;
import mc.javadsl._ast.ASTExpression;
import mc.javadsl._ast.JavaDSLToolConcreteStorageConnector;
import mc.javadsl.ets.attributes.JLSHelper;
import mc.javadsl.ets.entries.JavaBasicTypeEntry;
import mc.javadsl.ets.entries.JavaTypeEntry;
import mc.umlp.cd.ets.check.CDTypeCompatibilityHelper;
import mc.umlp.cd.ets.cocos.attributes.AttributeValueToTypeChecker;
import mc.umlp.cd.ets.entries.CDTypeEntry;

public class CDJavaAttributeValueToTypeChecker extends AttributeValueToTypeChecker {

 
  protected boolean isAssignmentCompatible(ASTNode value, CDTypeEntry cdType) throws EntryLoadingErrorException {
    // A new connector and symbol table scoped to the value node are built on each call.
    JavaDSLToolConcreteStorageConnector connector = new JavaDSLToolConcreteStorageConnector();
    SymbolTableInterface symbolTable = new SymbolTableInterface(value);
    connector.setSymbolTable(symbolTable);
    
    JavaTypeEntry jValueType = connector.getJavaTypeEntry(value);
    if (jValueType != null) {
    
      try {
        // Basic types skip the CD route. A reference type takes it only when a CD type of that
        // name resolves, and otherwise falls through to the Java check.
        if (!(jValueType.getBestKnownVersion() instanceof JavaBasicTypeEntry)) {      
          ISTEntry  cdEntry= resolver.resolve(jValueType.getName(), "CDType", getNameSpaceFor(value.get_Parent()));
          if (cdEntry != null) {
            CDTypeEntry valueType = (CDTypeEntry) cdEntry;
            // The resolved entry is loaded fully before the compatibility helper inspects it.
            valueType.loadFullVersion(loader, deserializers);
            return new CDTypeCompatibilityHelper(SymbolLoadingProvider.initFromContextCondition(this)).isAssignmentCompatible(valueType, cdType);   
          } 
        }
        
        ISTEntry entry = resolver.resolve(cdType.getName(), "JavaType", getNameSpaceFor(value.get_Parent()) );
        // If the attribute's type name does not resolve to a Java type, the value counts as
        // incompatible.
        if (!(entry instanceof JavaTypeEntry)) {
          return false;          
        }
        JavaTypeEntry variableType = (JavaTypeEntry) entry;

        
        // The node itself is passed, so the helper can judge a constant's value, not only its type.
        return new JLSHelper(SymbolLoadingProvider.initFromContextCondition(this)).isAssignmentCompatible((ASTExpression)value, jValueType, variableType);
  
      } catch (AmbigousException e) {
        // An ambiguous name produces a warning and counts as incompatible instead of ending the
        // check with an exception.
        delegator.addWarning("0xU0160 Cannot resolve " + e.getEntries());
        return false;
      }
    }
    
    // A value whose Java type cannot be derived is treated as incompatible.
    return false;
    
  }

}
