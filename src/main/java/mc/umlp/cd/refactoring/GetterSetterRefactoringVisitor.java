/*
 * Replaces direct access to CD-language fields in Java code with getter and setter calls. Chained
 * names such as a.b.c are walked part by part, with each part looked up as a field of the previous
 * part's type or of its super types. Each CD field part becomes getX() or isX(). If the rewritten
 * name is an assignment's left-hand side, the whole assignment becomes a call to the matching
 * setter. Field lookups load full entries, and load failures are reported as warnings.
 */
package mc.umlp.cd.refactoring;

import interfaces2.EtsErrorCode;
import interfaces2.ISTEntry;
import interfaces2.STEntryState;
import interfaces2.helper.EntryLoadingErrorException;

import java.util.Collection;

import mc.ast.ASTNode;
import mc.helper.NameHelper;
import mc.javadsl._ast.ASTAssignmentExpression;
import mc.javadsl._ast.ASTClassDeclaration;
import mc.javadsl._ast.ASTExpression;
import mc.javadsl._ast.ASTFieldAccess;
import mc.javadsl._ast.ASTParenthesizedExpression;
import mc.javadsl.ets.entries.FieldEntry;
import mc.javadsl.ets.entries.JavaTypeEntry;
import mc.refactoring.RefactoringVisitor;
import mc.types._ast.ASTQualifiedName;

public class GetterSetterRefactoringVisitor extends RefactoringVisitor {

	public GetterSetterRefactoringVisitor(int id) {
		super(id);
	}
	
	public void visit(ASTFieldAccess node){
		// This handles "(x.y).f" where x.y resolves to a field. f becomes its getter, and if it is
		// an assignment's left-hand side the assignment becomes "(x.y).setF(rhs)".
		if (node.getQualification() instanceof ASTParenthesizedExpression){
			ASTParenthesizedExpression expr = (ASTParenthesizedExpression) node.getQualification();
			if (expr.getExpression() instanceof ASTQualifiedName){
				String prefix = expr.getExpression().toString();
				// The parenthesised name is resolved in the scope of the access's parent; only a
				// field entry supplies the type in which node's name is looked up.
				ISTEntry entry = symtab.resolve(prefix, "Field", node.get_Parent());
				if (entry != null && entry instanceof FieldEntry){
					FieldEntry fieldEntry = searchField(((FieldEntry) entry).getType(), node.getName());
					if (fieldEntry != null){
						String getter = createGetter(fieldEntry);
						if (node.get_Parent() instanceof ASTAssignmentExpression && ((ASTAssignmentExpression)node.get_Parent()).getLeftHand()==node){
							String setExpr = convertToSetter(getter, ((ASTAssignmentExpression)node.get_Parent()).getRightHand());
							setRefactoring("("+prefix+")."+setExpr, node.get_Parent());
						}else{
							node.setName(getter);
						}
					}
				}
			}
		}
	}
	
	public void visit(ASTQualifiedName node){
		if (node.getParts().size()==0){
			return;
		}
		ISTEntry entry = symtab.resolve(node.getParts().get(0), "Field", node);
		if (entry == null){
			//field entry probably has not been resolved, try searching superclasses
			ASTClassDeclaration parent = getClass(node);
			JavaTypeEntry typeEntry = getSuperClassForField(parent, node.getParts().get(0));
			if (typeEntry != null){
				replaceDirectFieldAccess(node, typeEntry, 0, false);
			}
		}else if (entry instanceof FieldEntry ){
			if ("CD_LANGUAGE_ID".equals(entry.getOriginalLanguage())){
				// A CD field at index 0 is rewritten here, so the walk continues at index 1 with
				// replaced already true; a non-CD field keeps its name, but its type still guides
				// the walk.
				node.getParts().set(0,createGetter((FieldEntry) entry));
				replaceDirectFieldAccess(node,   ((FieldEntry) entry).getType(), 1, true);
			}else{
				replaceDirectFieldAccess(node,  ((FieldEntry) entry).getType(), 1, false);
			}
		}
	}

	protected void replaceDirectFieldAccess(ASTQualifiedName a, JavaTypeEntry typeEntry, int startIndex, boolean replaced) {
		// The walk stops at the first part that is not found, and the method then returns before
		// any setter conversion.
		for (int i=startIndex;i<a.getParts().size();i++){
			FieldEntry fieldEntry = searchField(typeEntry, a.getParts().get(i));
			if (fieldEntry == null){
				return;
			}
			if ("CD_LANGUAGE_ID".equals(fieldEntry.getOriginalLanguage())){
				a.getParts().set(i,createGetter(fieldEntry));
				replaced=true;
			}
			typeEntry = fieldEntry.getType();
		}
		if (replaced && a.get_Parent() instanceof ASTAssignmentExpression){
			ASTAssignmentExpression expr = (ASTAssignmentExpression)a.get_Parent();
			if (expr.getLeftHand()==a) {
				//left hand may look like this: fdsa.foo.bar.qwert =
				//but since qwert is a field with corresponding getter and setter, it will look like this:
				//fdsa.foo.bar.setQwert(bla);
				int last = a.getParts().size()-1;
				// For a.b = v with CD fields a and b, the parts are getA() and getB(), so setExpr
				// is "getA()" plus "." plus "setB(v)"; with a single part the prefix is empty and
				// no dot is added.
				String setExpr = NameHelper.dotSeparatedStringFromList(a.getParts().subList(0, last));
				if (!"".equals(setExpr)){
					setExpr+=".";
				}
				setExpr  += convertToSetter( a.getParts().get(last), expr.getRightHand());
				setRefactoring(setExpr, expr);
			}
		} 
	}
	
	protected FieldEntry searchField(ISTEntry entry, String fieldname){
		if (entry instanceof JavaTypeEntry){
			return searchField((JavaTypeEntry) entry, fieldname);
		}else{
			return null;
		}
	}
	
	protected FieldEntry searchField(JavaTypeEntry typeEntry, String fieldname){
		if (typeEntry == null || typeEntry.getEntryState() == STEntryState.UNQUALIFIED){
			return null;
		}
		
		FieldEntry ret = searchFieldHelper(typeEntry,fieldname);
		if (ret != null){
			return ret;
		}
		Collection<JavaTypeEntry> superTypeEntries = typeEntry.getSuperTypes();
		if (superTypeEntries==null || superTypeEntries.size()==0){
			return null; //unable to resolve super types / no super types
		}
		// Only the type itself and the entries from getSuperTypes are searched, in that order; the
		// super types of those entries are not visited.
		for (JavaTypeEntry superTypeEntry : superTypeEntries){
			ret = searchFieldHelper(superTypeEntry,fieldname);
			if (ret != null){
				return ret;
			}
		}
		return null;
	}
	
	protected FieldEntry searchFieldHelper(JavaTypeEntry typeEntry, String fieldname){
		if (typeEntry == null) return null;
		
		try {
			// The full version is loaded before its fields are read; a load error is reported as a
			// warning and treated as not found.
			typeEntry.loadFullVersion(symtab.getModelloader(), symtab.getDeserializers());
			for (FieldEntry field : typeEntry.getFields()){
				if (fieldname.equals(field.getName())){
					return field;
				}
			}
		}catch(EntryLoadingErrorException e){
			symtab.getErrorDelegator().addWarning( "0xU0162 " + e.getMessage() , EtsErrorCode.QualificationFailed);
			return null;
		}
		
		return null;

	}
	
	protected String createGetter(FieldEntry entry){
		String prefix = "get";
		// Types named boolean or ending in Boolean get the is prefix, so a boolean field done
		// becomes isDone(); other fields get get, as in getName().
		if (entry.getType().getName().endsWith("Boolean") || "boolean".equals(entry.getType().getName())){
			prefix="is";
		}
		return prefix + NameHelper.firstToUpper(entry.getName())+"()";
	}
	
	protected String convertToSetter(String getter, ASTExpression expr){
		//check for get
		if (getter.startsWith("get") && getter.endsWith("()")){
			return "set" + getter.substring(3, getter.length()-2)+"(" + NameHelper.astNodeToString(expr,root.getPrettyprinter()) +")";
		//check for is
		}else if (getter.startsWith("is") && getter.endsWith("()")){
			return "set" + getter.substring(2, getter.length()-2)+"(" + NameHelper.astNodeToString(expr,root.getPrettyprinter()) +")";
		}else{
			return getter;
		}
	}
	
	protected ASTClassDeclaration getClass(ASTNode ast){
		if (ast == null) return null;
		
		if (ast instanceof ASTClassDeclaration){
			return (ASTClassDeclaration)ast;
		}else{
			return getClass(ast.get_Parent());
		}
	}
	
	//return super class of current parentClass, which has this field
	protected JavaTypeEntry getSuperClassForField(ASTClassDeclaration parent, String name){
		if (parent !=null && parent.getExtendedClass()!=null){
			//resolve the name including generic types
			String superClassName = NameHelper.astNodeToString(parent.getExtendedClass(), root.getPrettyprinter());
			
			// Each class from getAllSuperClasses is tried in order, and the first one in which
			// searchField finds the name is returned.
			ISTEntry entry = symtab.resolveFullEntry(superClassName, "JavaType", parent);
			if (entry instanceof JavaTypeEntry){
				for (JavaTypeEntry superClass : ((JavaTypeEntry)entry).getAllSuperClasses()){
					if (searchField(superClass, name)!=null){
						return superClass;
					}
				}
			}
		}
		return null;
	}
	

}
