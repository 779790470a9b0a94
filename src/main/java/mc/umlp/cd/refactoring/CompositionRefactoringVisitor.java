/*
 * Rewrites Java code that refers to class-diagram models so that model-qualified names lose their
 * model segment. Each visit method handles one kind of AST node and either edits the node in place
 * or passes replacement text to setRefactoring. Lookups go through the inherited symtab, its model
 * loader and its deserializers. A name counts as CD when existsModel accepts it, when its entry's
 * original language is "CD_LANGUAGE_ID", or when a qualified CD type entry loads to FULL.
 */
package mc.umlp.cd.refactoring;

import interfaces2.EtsErrorCode;
import interfaces2.ISTEntry;
import interfaces2.STEntryState;
import interfaces2.helper.EntryLoadingErrorException;

import mc.MCG;
import mc.helper.NameHelper;
import mc.javadsl._ast.ASTClassDeclaration;
import mc.javadsl._ast.ASTImportDeclaration;
import mc.javadsl._ast.ASTMethodInvocation;
import mc.javadsl._ast.ASTQualifiedName;
import mc.javadsl.ets.entries.JavaTypeEntry;
import mc.refactoring.RefactoringVisitor;
import mc.types.ASTTypesConverter;
import mc.types._ast.ASTSimpleReferenceType;
import mc.umlp.cd.ets.entries.CDTypeEntry;
import mc.umlp.cd.ets.entries.CDTypeEntryCreator;

public class CompositionRefactoringVisitor extends RefactoringVisitor{

	public CompositionRefactoringVisitor(int id) {
		super(id);
	}
	
	public void visit (ASTImportDeclaration node){
		String qualifiedName="";
		String suffix = "*";
		// For "import p.Shop.*;" the whole name is checked and the suffix stays "*"; for "import
		// p.Shop.Item;" the checked name is "p.Shop" and the suffix is "Item", so an existing
		// model p.Shop yields "import p.Item;".
		if (node.isIsOnDemand()){
			qualifiedName = NameHelper.dotSeparatedStringFromList(node.getName());
		}else{
			qualifiedName = NameHelper.dotSeparatedStringFromList(node.getName().subList(0, node.getName().size()-1));
			suffix = node.getName().get(node.getName().size()-1);
		}
		String packageName = NameHelper.getPackageWithDotFromComplexname(qualifiedName);
		
		//redirect imports of cd models to the package of the model
		if (symtab.getModelloader().existsModel(qualifiedName)){
			setRefactoring("import " +packageName + suffix +";\n", node);
		}
	}
	
	public void visit (ASTClassDeclaration node){
		if (node.getExtendedClass()!=null){
				String superClassName = NameHelper.astNodeToString(node.getExtendedClass(), root.getPrettyprinter());
				
				ISTEntry typeEntry = symtab.resolve(superClassName, "JavaType", node);
				if (typeEntry instanceof JavaTypeEntry && "CD_LANGUAGE_ID".equals(typeEntry.getOriginalLanguage())){
					// Only CD supertypes are renamed, to package plus simple name plus "Impl";
					// generic arguments from the first '<' are kept, so "p.Shop.Item<String>"
					// becomes "p.ItemImpl<String>".
					String newName = convertQualifiedName(typeEntry.getModelName(),typeEntry.getName())+"Impl";
					int index = superClassName.indexOf('<');
					if (index>0){
						newName+=superClassName.substring(index);
					}
					setRefactoring(newName, node.getExtendedClass());
				}
		}
	}
	
	public void visit (ASTMethodInvocation node){
		if (node.getName().size()>2){ //at least <model>.<type>.<method>
			String typeName = NameHelper.dotSeparatedStringFromList(node.getName().subList(0, node.getName().size()-2));
			
			//remove the model name from calls into cd models
			if (symtab.getModelloader().existsModel(typeName)){
				// With parts [p, Shop, Item, create] the checked name is "p.Shop", and removing
				// index size-3 drops "Shop", leaving p.Item.create.
				node.getName().remove(node.getName().size()-3);
			}
		}
	}
	
	public void visit(ASTSimpleReferenceType node){
		CDTypeEntry typeEntry = ASTTypesConverter.astTypeToTypeEntry(CDTypeEntryCreator.getInstance(),node);
		String typeName = typeEntry.getName();
		
		if (typeName.contains(".")){
			// The entry is marked QUALIFIED before loading; only types that reach FULL are
			// rewritten, and a load error becomes a warning instead of ending the visit.
			typeEntry.setEntryState(STEntryState.QUALIFIED, typeEntry);
			try{
				typeEntry.loadFullVersion(symtab.getModelloader(), symtab.getDeserializers());
				if (typeEntry.getEntryState()==STEntryState.FULL){
					String ref = convertQualifiedName(typeEntry.getModelName(),typeEntry.getName());
					setRefactoring(ref, node);
				}
			}catch(EntryLoadingErrorException e){
				MCG.addWarning("0xU0161 " + e.getMessage() , EtsErrorCode.QualificationFailed);
			}
		}
	}
	
	public void visit (ASTQualifiedName node){
		String name = NameHelper.dotSeparatedStringFromList(node.getParts());
		String typeName = NameHelper.getQualifier(name);
		if (typeName.contains(".")){
			CDTypeEntry typeEntry = CDTypeEntryCreator.getInstance().createQualified(typeName);
			
			try{
				typeEntry.loadFullVersion(symtab.getModelloader(), symtab.getDeserializers());
				if (typeEntry.getEntryState()==STEntryState.FULL){
					// The last part is kept as a member of the converted type, so it is appended
					// unchanged after the new type name.
					String ref = convertQualifiedName(typeEntry.getModelName(), typeEntry.getName())+"."+NameHelper.getSimplenameFromComplexname(name);
					setRefactoring(ref, node);
				}
			}catch(EntryLoadingErrorException e){
				MCG.addWarning("0xU0982 " + e.getMessage() , EtsErrorCode.QualificationFailed);
			}
		}
	}
	
	private String convertQualifiedName(String modelName, String typeName) {
		String packageName = NameHelper.getPackageWithDotFromComplexname(modelName);
		// For model "p.Shop" and type "p.Shop.Item" this gives "p." + "Item" = "p.Item"; for
		// model "Shop" in no package it gives "Item".
		String simpleTypeName = NameHelper.getSimplenameFromComplexname(typeName);
		return packageName +simpleTypeName;
	}
}
