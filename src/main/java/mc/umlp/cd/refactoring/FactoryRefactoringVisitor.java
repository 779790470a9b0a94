/*
 * Replaces each instantiation "new T(args)" whose type resolves to a concrete CD class with
 * "TFactory.create(args)", where T is the resolved entry's name and args are the pretty-printed
 * constructor arguments.
 */
package mc.umlp.cd.refactoring;

import interfaces2.ISTEntry;

import mc.helper.NameHelper;
import mc.javadsl._ast.ASTClassInstantiation;
import mc.javadsl.ets.entries.JavaTypeEntry;
import mc.refactoring.RefactoringVisitor;
import mc.types._ast.ASTQualifiedType;
import mc.types._ast.ASTSimpleReferenceType;
import mc.types._ast.ASTType;

public class FactoryRefactoringVisitor extends RefactoringVisitor{

	public FactoryRefactoringVisitor(int id) {
		super(id);
	}
	
	public void visit(ASTClassInstantiation node){
		
		ASTType type = node.getType();
		String name = "";
		// Only simple and qualified reference types give a name to resolve; any other type leaves
		// the node unchanged.
		if (type instanceof ASTSimpleReferenceType){
			name = NameHelper.dotSeparatedStringFromList(((ASTSimpleReferenceType)type).getName());
		}else if ((Object) type instanceof ASTQualifiedType){
			name = ((ASTQualifiedType)(Object)type).getName();
		}else{
			return; //no better type resolution available
		}
		
		ISTEntry entry = this.symtab.resolve(name, "JavaType", node);
		if (entry instanceof JavaTypeEntry && "CD_LANGUAGE_ID".equals(entry.getOriginalLanguage())){
			JavaTypeEntry typeEntry = (JavaTypeEntry) entry;
			// Abstract classes and non-class entries keep their new expression.
			if (typeEntry.isClass() && !typeEntry.isAbstract()){
				String refactoring = typeEntry.getName() + "Factory.create("+
						NameHelper.astNodeToString(node.getConstructorArguments(), root.getPrettyprinter()) +")";
				setRefactoring(refactoring, node);
			}
		}
	}

}
