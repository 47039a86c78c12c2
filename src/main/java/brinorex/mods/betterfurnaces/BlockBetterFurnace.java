/*
 * Furnace block with an idle and an active variant, chosen by isActive, whose facing lives in
 * TileEntityBetterFurnace instead of in metadata; metadata is only added to the texture index.
 * Facing is set from solid neighbours in g and from the placer's yaw in the placement method, then
 * read back for textures and particles. updateFurnaceBlockState swaps the block between the
 * furnaceIdle and furnaceActive ids and raises the static keepFurnaceInventory flag around that
 * swap, which makes g, the tile-entity factory and the drop method skip their work. Activation
 * opens GUI id 0, served by CommonProxy.
 */
package brinorex.mods.betterfurnaces;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import unnamed.agi;
import unnamed.akb;
import unnamed.amq;
import unnamed.any;
import unnamed.bq;
import unnamed.ke;
import unnamed.md;
import unnamed.px;
import unnamed.qx;
import unnamed.tj;
import unnamed.ur;
import unnamed.yc;
import unnamed.ym;

public class BlockBetterFurnace extends akb
{
	private Random furnaceRand = new Random();
	private final boolean isActive;
	protected static boolean keepFurnaceInventory = false;

	public BlockBetterFurnace(int id, boolean isactive)
	{
		super(id, agi.f);		
		b("bfurnace");
		// Only the active variant calls a(1.0F); the idle one keeps the default.
		if (isactive)
		a(1.0F);
		setTextureFile(Version.texFile);
		isActive = isactive;
		c(5.0F);
		b(10.0F);
		a(i);
	}

	public int a(int meta, Random random, int fortune)
	{
		return BetterFurnaces.instance.furnaceIdle.cm;
	}//always drops the idle furnace block.

	/**
	 * Lists four stacks of this block id, with metadata 0 through 3, one per furnace tier.
	 */
	public void a(int id, tj tabs, List list)
	{
		list.add(new ur(id, 1, 0));
		list.add(new ur(id, 1, 1));
		list.add(new ur(id, 1, 2));
		list.add(new ur(id, 1, 3));
	}

	public int b(int meta)
	{
		return meta;
	}

	@Override
	public void g(yc world, int x, int y, int z)
	{
		super.g(world, x, y, z);

		// While updateFurnaceBlockState holds the flag, the neighbour-based facing is not applied;
		// that method restores the facing it saved itself.
		if (!keepFurnaceInventory)
		{
			setDefaultDirection(world, x, y, z);
		}
	}

	/**
	 * The default facing is 3. Later checks win, so a result from the x-axis pair (west, east)
	 * overrides one from the z-axis pair. A check changes dir only when exactly one of its two
	 * neighbours passes the amq.q test.
	 */
	private void setDefaultDirection(yc world, int x, int y, int z)
	{
		if (!world.I)
		{
			int north = world.a(x, y, z - 1);
			int south = world.a(x, y, z + 1);
			int west = world.a(x - 1, y, z);
			int east = world.a(x + 1, y, z);
			byte dir = 3;

			if (amq.q[north] && !amq.q[south])
			{
				dir = 3;
			}

			if (amq.q[south] && !amq.q[north])
			{
				dir = 2;
			}

			if (amq.q[west] && !amq.q[east])
			{
				dir = 5;
			}

			if (amq.q[east] && !amq.q[west])
			{
				dir = 4;
			}

			TileEntityBetterFurnace tebf = (TileEntityBetterFurnace)world.q(x, y, z);
			tebf.setDirFacing(dir);
		}
	}

	@SideOnly(Side.CLIENT)
	public int d(ym blockAccess, int x, int y, int z, int side)//tells what side to get texture from it should read from the tile entity.
	{
		int meta = blockAccess.h(x, y, z);
		TileEntityBetterFurnace tebf = (TileEntityBetterFurnace)blockAccess.q(x, y, z);

		// Top and bottom (sides 0 and 1) use cl+meta, other sides cl+meta+16, and the side equal
		// to the stored facing uses +32 when idle or +48 when active; for example meta 2, facing
		// 3, active, side 3 gives cl+50.
		return side != 1 && side != 0 ? side == tebf.getDirFacing() ? !isActive ? this.cl + meta + 32 : this.cl + meta + 48 : this.cl + meta + 16 : this.cl + meta;
	}

	@SideOnly(Side.CLIENT)
	public void a(yc world, int x, int y, int z, Random rand)
	{
		if (isActive)
		{
			TileEntityBetterFurnace tebf = (TileEntityBetterFurnace)world.q(x, y, z);
			int dir = tebf.getDirFacing();
			float px = x + 0.5F;
			// Particles start in the lower 6/16 of the block, 0.52 from the centre so they sit
			// just outside the front face. spread moves them by up to ±0.3 along that face.
			float py = y + 0.0F + rand.nextFloat() * 6.0F / 16.0F;
			float pz = z + 0.5F;
			float offset = 0.52F;
			float spread = rand.nextFloat() * 0.6F - 0.3F;

			// Each facing puts particles just past its own face: 4 at x minus the offset, 5 at x
			// plus it, 2 at z minus it, 3 at z plus it; any other stored value shows none.
			if (dir == 4)
			{
				world.a("smoke", px - offset, py, pz + spread, 0.0D, 0.0D, 0.0D);
				world.a("flame", px - offset, py, pz + spread, 0.0D, 0.0D, 0.0D);
			}
			else if (dir == 5)
			{
				world.a("smoke", px + offset, py, pz + spread, 0.0D, 0.0D, 0.0D);
				world.a("flame", px + offset, py, pz + spread, 0.0D, 0.0D, 0.0D);
			}
			else if (dir == 2)
			{
				world.a("smoke", px + spread, py, pz - offset, 0.0D, 0.0D, 0.0D);
				world.a("flame", px + spread, py, pz - offset, 0.0D, 0.0D, 0.0D);
			}
			else if (dir == 3)
			{
				world.a("smoke", px + spread, py, pz + offset, 0.0D, 0.0D, 0.0D);
				world.a("flame", px + spread, py, pz + offset, 0.0D, 0.0D, 0.0D);
			}

		}
	}

	public int a(int side, int meta)
	{
		// With no tile entity to read, side 3 is treated as the front and always uses the idle +32
		// row; for example meta 1, side 3 gives cl+33.
		return side != 1 && side != 0 ? side == 3 ? this.cl + meta + 32 : this.cl + meta + 16 : this.cl + meta;
	}//this is for icon

	// Call back
	// On Block Activated
	public boolean a(yc world, int x, int y, int z, qx player, int side, float hitX, float hitY, float hitZ)
	{
		if (world.I)
		{
			return true;
		}
		else if (!player.ah())//if not sneaking, if sneaking then places the block in the hand.
		{
			TileEntityBetterFurnace tebf = (TileEntityBetterFurnace)world.q(x, y, z);

			if (tebf != null)
			{
				// GUI id 0 reaches CommonProxy.getServerGuiElement, which ignores the id and
				// builds a ContainerBetterFurnace for this position.
				player.openGui(BetterFurnaces.instance, 0, world, x, y, z);
			}

			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public any a(yc world)
	{
		// Returning null while keepFurnaceInventory is set means no fresh TileEntityBetterFurnace
		// is made during updateFurnaceBlockState's block swap.
		return keepFurnaceInventory ? null : new TileEntityBetterFurnace();//makes a new tile entity for the furnace.
	}

	public void a(yc world, int x, int y, int z, md placer)
	{
		// The &3 folds any int, negatives included, into 0–3, so -1 becomes 3 and gives facing 4;
		// quarters map 0→2, 1→5, 2→3, 3→4, so the initial 3 is always overwritten.
		int quarter = ke.c(placer.z * 4.0F / 360.0F + 0.5D) & 3;
		byte dir = 3;

		if (quarter == 0)
		{
			dir = 2;
		}

		if (quarter == 1)
		{
			dir = 5;
		}
		if (quarter == 2)
		{
			dir = 3;
		}
		if (quarter == 3)
		{
			dir = 4;
		}
		TileEntityBetterFurnace tebf = (TileEntityBetterFurnace)world.q(x, y, z);
		tebf.setDirFacing(dir);
	}

	@Override
	public void a(yc world, int x, int y, int z, int blockId, int meta)//dropping...
	{
		// Contents are not spilled while the flag is set, so switching between idle and active
		// keeps the inventory in place.
		if (!keepFurnaceInventory)
		{
			TileEntityBetterFurnace tileEntity = (TileEntityBetterFurnace)world.q(x, y, z);

			if (tileEntity != null)
			{
				// The storage upgrade is a flag on the tile entity, not a slot item, so a new
				// upgrade stack is spawned for it separately.
				if (tileEntity.hasStorageUpgrade)
				{
					float offsetX = furnaceRand.nextFloat() * 0.8F + 0.1F;
					float offsetY = furnaceRand.nextFloat() * 0.8F + 0.1F;
					float offsetZ = furnaceRand.nextFloat() * 0.8F + 0.1F;
					px item = new px(world, x + offsetX, y + offsetY, z + offsetZ, new ur(BetterFurnaces.instance.storageUpgrade));//add a storage upgrade to world.
					float motionScale = 0.05F;
					item.w = (float)furnaceRand.nextGaussian() * motionScale;
					item.x = (float)furnaceRand.nextGaussian() * motionScale + 0.2F;
					item.y = (float)furnaceRand.nextGaussian() * motionScale;
					world.d(item);
				}

				for (int slot = 0; slot < tileEntity.k_(); ++slot)
				{
					ur stack = tileEntity.a(slot);

					if (stack != null)
					{
						float offsetX = furnaceRand.nextFloat() * 0.8F + 0.1F;
						float offsetY = furnaceRand.nextFloat() * 0.8F + 0.1F;
						float offsetZ = furnaceRand.nextFloat() * 0.8F + 0.1F;

						while (stack.a > 0)
						{
							// Stacks spawn in chunks of 10–30, capped by what is left; a count of
							// 45 might leave as 25 and then 20, and the loop ends when stack.a
							// reaches 0.
							int amount = furnaceRand.nextInt(21) + 10;

							if (amount > stack.a)
							{
								amount = stack.a;
							}

							stack.a -= amount;
							px item = new px(world, x + offsetX, y + offsetY, z + offsetZ, new ur(stack.c, amount, stack.j()));

							if (stack.o())
							{
								item.d().d((bq)stack.p().b());
							}

							float motionScale = 0.05F;
							item.w = (float)furnaceRand.nextGaussian() * motionScale;
							item.x = (float)furnaceRand.nextGaussian() * motionScale + 0.2F;
							item.y = (float)furnaceRand.nextGaussian() * motionScale;
							world.d(item);
						}
					}
				}
			}
		}

		super.a(world, x, y, z, blockId, meta);
	}

	/**
	 * Facing and metadata are read before the swap and written back after it, on the same tebf
	 * reference. keepFurnaceInventory is static, so it is set just around the two world.b calls
	 * and cleared before the facing and metadata are restored.
	 */
	public static void updateFurnaceBlockState(boolean isactive, yc world, int x, int y, int z)
	{
		if (!world.I)
		{
			int meta = world.h(x, y, z);
			TileEntityBetterFurnace tebf = (TileEntityBetterFurnace)world.q(x, y, z);
			byte dir = tebf.getDirFacing();
			keepFurnaceInventory = true;

			if (isactive)
			{
				world.b(x, y, z, BetterFurnaces.instance.furnaceActive.cm);
			}
			else
			{
				world.b(x, y, z, BetterFurnaces.instance.furnaceIdle.cm);
			}

			keepFurnaceInventory = false;
			tebf.setDirFacing(dir);
			world.c(x, y, z, meta);

			if (tebf != null)
			{
				tebf.s();
				world.a(x, y, z, tebf);
			}
		}
	}
}
